/*
 * Shows a single-choice list of prefectures from a string-array resource, with the saved
 * prefecture pre-selected. Each entry is split into a display pair and an id. The ids list matches
 * the adapter rows in order and goes to ChoiceItemClickListener, so a tapped position maps back to
 * its id. The only button is labelled cancel.
 */
package com.drasaren.news.ui.dialogs;

import app.listeners.ChoiceItemClickListener;

import app.news.feed.ButtonClickListener;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.classes.SingleChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

import news.ui.AppContextHolder;

public class PrefectureDialog extends MbNewsAlertDialog {

    public static final int defaultId = 0;

    public PrefectureDialog(Context context) {
        super(context);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_listview, null);
        setView(dialogView);

        TextView title = dialogView.findViewById(R.id.dialog_title_tv);
        title.setText(context.getString(R.string.dialog_prefecture_title));

        TextView actionBtn = dialogView.findViewById(R.id.dialog_action_tv);
        actionBtn.setText(context.getString(R.string.button_cancel));
        actionBtn.setOnClickListener(new ButtonClickListener(this, 9));

        // split each entry; the second part is the prefecture id
        List<Pair<String, String>> pairs = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        String[] prefecturesString = context.getResources().getStringArray(R.array.japan_prefectures);
        for (String prefStr : prefecturesString) {
            // Splits on runs of whitespace or commas, so each entry needs at least three parts.
            // Parts 0 and 2 form the shown pair, keeping ids index-aligned with rows.
            String[] tmp = prefStr.split("[\\s,]+");
            pairs.add(Pair.create(tmp[0], tmp[2]));
            ids.add(tmp[1]);
        }
        // indexOf gives -1 when the stored code matches no id, and that -1 is passed on as the
        // chosen index.
        int chosenIndex = ids.indexOf(AppContextHolder.prefs.store.c.prefectureCode);

        SingleChoiceAdapter adapter = new SingleChoiceAdapter(context, pairs);
        adapter.setChosenIndex(chosenIndex);

        ListView listView = dialogView.findViewById(R.id.dialog_lv);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ChoiceItemClickListener(this, ids, 2));
    }
}
