/*
 * Inflates the share screen, exposes its preview image, and maps each of four buttons to an
 * onShareItem call on every registered listener. Three buttons pass a fixed app package name and
 * the fourth passes the literal "all", so listeners must treat "all" as a case apart from a
 * package name.
 */
package app.ui.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.softtexsol.photoframe.R;

import com.photoframe.app.ui.base.ActivityView;

public class ShareScreen extends ActivityView<ShareContract.Listener> implements ShareContract {
    public ImageView preview;

    public ShareScreen(LayoutInflater inflater,
                          ViewGroup container) {
        rootView = inflater.inflate(R.layout.activity_share, container, false);
        preview = findView(R.id.preview);

        // Package names are hard-coded per button; changing one here changes which target every
        // listener receives.
        findView(R.id.btnFacebook).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                for(ShareContract.Listener router: listeners())
                    router.onShareItem("com.facebook.katana");
            }
        });
        findView(R.id.btnInstagram).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                for(ShareContract.Listener router: listeners())
                    router.onShareItem("com.instagram.android");
            }
        });
        findView(R.id.btnWhatsapp).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                for(ShareContract.Listener router: listeners())
                    router.onShareItem("com.whatsapp");
            }
        });
        // The generic share button sends "all" instead of a package name; as with the others,
        // nothing happens if no listener is registered.
        findView(R.id.btnShare).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                for(ShareContract.Listener router: listeners())
                    router.onShareItem("all");
            }
        });
    }
}
