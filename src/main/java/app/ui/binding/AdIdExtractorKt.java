/*
 * Finds a custom ad id in an ad's extensions. The first extension whose content holds either
 * marker is chosen, then a regex takes the id from its CDATA block or its customaid attribute.
 */
package app.ui.binding;

import kotlin.text.StringsKt;

import com.bradatra.api.service.ralnetix.model.Ad;
import com.bradatra.api.service.ralnetix.model.Extension;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AdIdExtractorKt {
    public static final String extractCustomAdId(Ad ad) {
        // Take the first extension whose content carries an ad id marker.
        Iterator<Extension> it = ad.getExtensions().iterator();
        String oText = null;
        while (it.hasNext()) {
            String content = it.next().getContent();
            if (StringsKt.contains(content, "_fw_4AID", false) || StringsKt.contains(content, "customaid", false)) {
                oText = content;
                break;
            }
        }
        // With no matching extension, a not-supported message is returned instead of an id.
        if (oText == null) {
            return "AD not supported " + oText;
        }
        String adId = "";
        // _fw_4AID wins when both markers appear; markers are matched case-sensitively, and an id
        // that is not purely alphanumeric gives an empty string.
        if (!StringsKt.contains(oText, "_fw_4AID", false)) {
            Matcher matcher = Pattern.compile("customaid=\"([A-Za-z0-9]+)\"").matcher(oText);
            if (matcher.find()) {
                String matchText = matcher.group();
                // Drops the 11-character customaid=" prefix and the closing quote: customaid="X9"
                // has length 14, and substring(11, 13) is X9.
                String substring = matchText.substring(11, matchText.length() - 1);
                adId = substring;
            }
            return adId;
        }
        Matcher matcher2 = Pattern.compile("CDATA\\[([A-Za-z0-9]+)]").matcher(oText);
        if (matcher2.find()) {
            String matchText2 = matcher2.group();
            // Drops CDATA[ and the closing ]: CDATA[AB12] gives AB12.
            String substring2 = matchText2.substring(6, matchText2.length() - 1);
            adId = substring2;
        }
        return adId;
    }
}
