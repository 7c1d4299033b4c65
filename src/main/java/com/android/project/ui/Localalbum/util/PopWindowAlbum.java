/*
 * Puts a white, full-width single-choice ListView inside a PopupWindow that works on a shared list
 * of FloderBean. show() turns that list into labels each time it is called, keeps the checked row
 * across the new adapter and drops the window below the anchor. A row tap closes the window first,
 * then hands the matching FloderBean to the listener set by setAlbunClickListener, if there is
 * one.
 */
package com.android.project.ui.Localalbum.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.project.ui.Localalbum.bean.FloderBean;

import java.util.List;

/**
 * Drop-down list of picture folders ("name(count)") under an anchor view; a tap reports the folder
 * and closes the list.
 */
public class PopWindowAlbum extends PopupWindow {
    /**
     * Held by reference, so show() sees entries the caller adds later, and a tapped row's position
     * indexes straight into it.
     */
    private List<FloderBean> floderBeans;
    private ListView listView;
    private AlbunClickListener albunClickListener;

    public PopWindowAlbum(Context context, List<FloderBean> floderBeans) {
        // -1 leaves every row unchecked, since the constructor only checks a row for values of 0
        // or more.
        this(context, floderBeans, -1);
    }

    /**
     * selectPosition is the folder shown as chosen when the list opens.
     */
    public PopWindowAlbum(Context context, List<FloderBean> floderBeans, int selectPosition) {
        super(context);
        this.floderBeans = floderBeans;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (albunClickListener != null) {
                    albunClickListener.onAlbumClick(PopWindowAlbum.this.floderBeans.get(position));
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // No adapter is set yet, so the choice is only stored for show() to read back;
        // selectPosition 2 checks the third row if the list then holds at least three folders.
        if (selectPosition >= 0) {
            listView.setItemChecked(selectPosition, true);
        }
    }

    public void setAlbunClickListener(AlbunClickListener albunClickListener) {
        this.albunClickListener = albunClickListener;
    }

    /**
     * Lists the folders as they are now, since callers keep adding to the list after creating this.
     */
    public void show(View anchor) {
        String[] names = new String[floderBeans.size()];
        for (int i = 0; i < names.length; i++) {
            // A folder named Camera with count 12 is listed as "Camera(12)".
            names[i] = floderBeans.get(i).name + "(" + floderBeans.get(i).count + ")";
        }
        // The checked row is read before the adapter is swapped and checked again afterwards only
        // while it is still in range, so a list that shrank below it shows no row checked.
        int checked = listView.getCheckedItemPosition();
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0 && checked < names.length) {
            listView.setItemChecked(checked, true);
        }
        showAsDropDown(anchor);
    }

    public interface AlbunClickListener {
        void onAlbumClick(FloderBean floderBean);
    }
}
