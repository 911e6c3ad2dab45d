/*
 * Inflates the home layout and turns each of its four button clicks into a call on every
 * registered HomeContract listener. Listeners are read through listeners() at the moment of the
 * click, so ones added after construction still receive clicks.
 */
package app.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.f.a.g;

import com.softtexsol.photoframe.R;

import com.photoframe.app.ui.base.ActivityView;

public class HomeScreen extends ActivityView<HomeContract.Listener> implements HomeContract {
    public HomeScreen(LayoutInflater inflater, ViewGroup container, g imageLoader) {
        // Inflated with attachToRoot false, so the layout is not added to container here and the
        // caller decides where rootView goes.
        rootView = inflater.inflate(R.layout.activity_home, container, false);

        // Each button gets its own anonymous handler that loops over listeners() and calls the
        // matching callback; with no listeners registered, a click does nothing.
        findView(R.id.btnFrame).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                for(HomeContract.Listener router: listeners())
                    router.onFrameClick();

            }
        });

        findView(R.id.btnMyWorks).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                for(HomeContract.Listener router: listeners())
                    router.onMyWorksClick();
            }
        });

        findView(R.id.btnRateUs).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                for(HomeContract.Listener router: listeners())
                    router.onRateUsClick();
            }
        });

        findView(R.id.btnShareApps).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                for(HomeContract.Listener router: listeners())
                    router.onShareAppsClick();
            }
        });
    }
}
