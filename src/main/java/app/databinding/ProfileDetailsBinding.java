/*
 * Keeps twelve references for a profile details layout in final fields set once from a subclass's
 * constructor arguments: an icon image, ten text views and a constraint root. It holds no flags
 * and binds nothing itself, so any view updates belong to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ProfileDetailsBinding extends ViewDataBinding {

    /**
     * The only image among the fields, and one of just two fields that are not text views.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final BradatraTextView nameText;

    @NonNull
    public final BradatraTextView emailText;

    @NonNull
    public final BradatraTextView phoneText;

    @NonNull
    public final BradatraTextView addressText;

    @NonNull
    public final BradatraTextView dateText;

    @NonNull
    public final BradatraTextView genderText;

    /**
     * The root sits in the middle of the field list, between gender and country, matching its
     * place among the constructor's parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BradatraTextView countryText;

    @NonNull
    public final BradatraTextView cityText;

    @NonNull
    public final BradatraTextView regionText;

    @NonNull
    public final BradatraTextView bottomText;

    /**
     * Ten of the twelve parameters are BradatraTextView, so a wrong order in a subclass call still
     * compiles and puts text in the wrong field. Keep this order: name, email, phone, address,
     * date, gender, then, after the root, country, city, region, bottom.
     */
    public ProfileDetailsBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconImage
            , BradatraTextView nameText
            , BradatraTextView emailText
            , BradatraTextView phoneText
            , BradatraTextView addressText
            , BradatraTextView dateText
            , BradatraTextView genderText
            , ConstraintLayout rootLayout
            , BradatraTextView countryText
            , BradatraTextView cityText
            , BradatraTextView regionText
            , BradatraTextView bottomText
    ) {
        // localFieldCount goes to the base binding, which sizes its observed-field tracking from
        // it, before the twelve references are stored as passed.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.dateText = dateText;
        this.genderText = genderText;
        this.rootLayout = rootLayout;
        this.countryText = countryText;
        this.cityText = cityText;
        this.regionText = regionText;
        this.bottomText = bottomText;
    }
}
