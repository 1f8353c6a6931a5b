/*
 * One-argument Kotlin function that loads a logo into a LogoViewHolder's image view. invoke casts
 * its argument to String, so any other type throws ClassCastException.
 */
package browse.vod;

import android.widget.ImageView;

import app.di.AppDimens;

import app.extensions.ViewExtensionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LogoImageBinder extends Lambda implements Function1 {
    public final CollectionBlockInfo.LogoViewHolder holder;
    public final CollectionBlockInfo blockInfo;

    public LogoImageBinder(CollectionBlockInfo.LogoViewHolder holder, CollectionBlockInfo blockInfo) {
        super(1);
        this.holder = holder;
        this.blockInfo = blockInfo;
    }

    @Override
    public Object invoke(Object obj) {
        loadLogo((String) obj);
        return Unit.INSTANCE;
    }

    public final void loadLogo(String logo) {
        ImageView logoView = this.holder.getLogoView();
        // The same small logo size is given as both width and height, so the target is square, and
        // the block's logo scale is passed along.
        int logoSize = AppDimens.start_logo_size_small;
        // centerCrop is left at its default, true
        ViewExtensionsKt.loadScaledImage(logoView, logo, logoSize, logoSize, true, this.blockInfo.getLogoScale());
    }
}
