/*
 * Presenter contract taking success and error callbacks for item loading and reporting column
 * width.
 */
package ui.startpage;

import android.content.Context;

import subscription.BasePresenter;

import kotlin.jvm.functions.Function0;

public interface SizedBlock extends BasePresenter {

    void setItems(Function0 success, Function0 error);

    int getColumnWidth(Context context);
}
