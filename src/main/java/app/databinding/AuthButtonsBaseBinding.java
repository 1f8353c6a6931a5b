/*
 * Holds eleven references of one layout as public final fields, each set once from the constructor
 * argument of the same name, so a subclass can pass in the views it resolved and callers can read
 * them directly. Two of them, header and contentProgress, are nested bindings rather than views,
 * so their inner views are reached through those bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class AuthButtonsBaseBinding extends ViewDataBinding {
  
  public final AuthButton primaryButton;

  public final LinearLayout codeContainer;

  public final AuthButton secondaryButton;

  public final ImageView logo;

  public final LayoutToolbarBinding header;

  public final TitleBinding contentProgress;

  public final ConstraintLayout formLayout;

  public final BradatraTextView titleText;

  public final BradatraTextView subtitleText;

  public final BradatraTextView footerText;

  public final LinearLayout footerLayout;
  
  /**
   * Several parameters share a type: two AuthButtons, two LinearLayouts and three
   * BradatraTextViews. A subclass that swaps two of them still compiles but leaves fields pointing
   * at the wrong views, so argument order must follow this list.
   */
  public AuthButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthButton primaryButton, LinearLayout codeContainer, AuthButton secondaryButton,
      ImageView logo, LayoutToolbarBinding header, TitleBinding contentProgress,
      ConstraintLayout formLayout, BradatraTextView titleText, BradatraTextView subtitleText,
      BradatraTextView footerText, LinearLayout footerLayout) {
    // The first three arguments go unchanged to ViewDataBinding, which keeps the binding
    // component, the root view and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.codeContainer = codeContainer;
    this.secondaryButton = secondaryButton;
    this.logo = logo;
    this.header = header;
    this.contentProgress = contentProgress;
    this.formLayout = formLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
  }
}
