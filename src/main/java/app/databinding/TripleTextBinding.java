/*
 * Abstract binding base holding three text views as public final fields; because all three share
 * one type, only the constructor's argument order decides which view becomes first, second or
 * third.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class TripleTextBinding extends ViewDataBinding {
    public final BradatraTextView first;

    public final BradatraTextView second;

    public final BradatraTextView third;

    public TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                BradatraTextView first, BradatraTextView second, BradatraTextView third) {
        super(_bindingComponent, _root, _localFieldCount);
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
