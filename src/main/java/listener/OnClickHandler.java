package listener;

import android.view.View;

import app.state.FragmentHolder;
import com.drasaren.news.ui.main.magazine.MagazineSourceFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Mode 8: the icon of the magazine list's "followed sources" divider opens the source manager.
 */
public final class OnClickHandler implements View.OnClickListener {
    public final int mode;

    public OnClickHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 8:
                EventBus.getDefault().post(new FragmentHolder(new MagazineSourceFragment()));
                break;
        }
    }
}
