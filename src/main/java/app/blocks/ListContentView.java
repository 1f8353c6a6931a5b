/*
 * Declares the operations a list screen exposes: binding block items with a refresh flag,
 * switching between loading, empty, content, error and failure states, clearing and retrying, and
 * reporting whether it is active. Both the one-argument bindData and the static helper end in the
 * two-argument form.
 */
package app.blocks;

import com.bradatra.android.mamo.api.model.BlockInterface;

import java.util.List;

/*
* The flag of bindData defaults to false.
* */
public abstract interface ListContentView
{
  public abstract void bindData(List<BlockInterface> items, boolean refresh);

  public default void bindData(List<BlockInterface> items) {
    bindData(items, false);
  }
  
  public abstract void showEmpty();
  
  public abstract List getItems();
  
  public abstract boolean isActive();
  
  public abstract void clearItems();
  
  public abstract void showLoading();
  
  public abstract void setRefreshing(boolean refreshing);
  
  public abstract void showError(Throwable throwable, String message);
  
  public abstract void retry();
  
  public abstract void showContent();
  
  public abstract void showFailure(Throwable th);
  
  public static abstract class BindDataDefaults {
    /*
    * Applies the default argument of bindData
    * */
    public static void bindData(ListContentView binder, List<BlockInterface> dataList, boolean bln, int i, Object object)
    {
      // A non-null last argument makes the helper throw instead of binding anything.
      if (object != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindData");
      }
      // Bit 2 of the mask marks the flag as omitted and overrides the passed bln: i = 2 with bln
      // true still binds with false, while i = 0 keeps true.
      if ((i & 2) != 0) {
        bln = false;
      }
      binder.bindData(dataList, bln);
    }
  }
}
