package accountutil;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

public class ClipboardUtils {

    /**
     * 複製文字到剪貼簿。Android 13 (API level 33) 起可將內容標記為 sensitive。
     *
     * @param sensitive 是否屬於敏感訊息，如密碼
     */
    public static void copyText(Context context, CharSequence label, CharSequence text, boolean sensitive) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);  // Creates a new text clip to put on the clipboard
        // EXTRA_IS_SENSITIVE exists only from API 33. Below that the sensitive flag is ignored and
        // the clip is copied unmarked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PersistableBundle extras = new PersistableBundle();
            extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, sensitive);
            // This replaces any extras already on the description.
            clip.getDescription().setExtras(extras);
        }
        clipboard.setPrimaryClip(clip); // Set the clipboard's primary clip.
    }
}
