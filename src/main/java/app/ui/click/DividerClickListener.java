/*
 * Handles a tap on a divider item's "more" link by building a VectorFragment for the linked
 * content, titling it with the divider's title, and posting it inside a FragmentHolder on the
 * default EventBus so a subscriber can show it. The integer given at construction picks one of two
 * ways to build that fragment, and the listener keeps no state besides its three final fields.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.View;

import app.state.FragmentHolder;

import com.drasaren.news.protocal.model.DividerVectorItem;
import com.drasaren.news.ui.main.VectorFragment;
import com.drasaren.news.ui.vector.view.holder.DividerViewHolder;

import org.greenrobot.eventbus.EventBus;

public final class DividerClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int $r8$classId;
    /**
     * Both paths read more.ref and the item's title, so neither field may be null when a click
     * arrives.
     */
    public final DividerVectorItem.More more;
    public final DividerVectorItem item;

    public DividerClickListener(DividerVectorItem.More more, DividerVectorItem item, int classId) {
        this.$r8$classId = classId;
        this.more = more;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        DividerVectorItem dividerVectorItem = this.item;
        DividerVectorItem.More more = this.more;
        switch (this.$r8$classId) {
            case 0:
                int i = DividerViewHolder.viewType;
                // Case 0 builds the fragment through the factory, with source type "vector" and
                // the more link's ref as its id.
                VectorFragment newInstance = VectorFragment.newInstance("vector", more.ref);
                newInstance.setTitle(dividerVectorItem.getTitle());
                EventBus.getDefault().post(new FragmentHolder(newInstance));
                return;
            default:
                int i2 = DividerViewHolder.viewType;
                String ref = more.ref;
                String vectorId = more.vectorId;
                // Any other $r8$classId value builds the fragment by hand, passing source type
                // "section", the ref as the id and the vectorId as the sub id under argument keys,
                // so more.vectorId is read only on this path.
                VectorFragment vectorFragment = new VectorFragment();
                Bundle bundle = new Bundle();
                bundle.putString("arg-vector-source-type", "section");
                bundle.putString("arg-vector-source-id", ref);
                bundle.putString("arg-vector-source-id-sub", vectorId);
                vectorFragment.setArguments(bundle);
                vectorFragment.setTitle(dividerVectorItem.getTitle());
                EventBus.getDefault().post(new FragmentHolder(vectorFragment));
                return;
        }
    }
}
