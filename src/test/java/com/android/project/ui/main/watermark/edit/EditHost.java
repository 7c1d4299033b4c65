/*
 * Test activity that puts one fragment into a plain FrameLayout. Robolectric creates the activity
 * itself, so host passes the fragment through the static field next. onCreate reads that field,
 * which means it must be set before the activity is built. After setup, host idles the main looper
 * so the fragment's view exists when the fragment is returned.
 */
package com.android.project.ui.main.watermark.edit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.project.R;

import org.robolectric.Robolectric;

/** Hosts one editor fragment the way MainActivity adds it to a container. */
public class EditHost extends FragmentActivity {
    static Fragment next;
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // A fixed id derived from an existing resource id gives the transaction a container to
        // target.
        content.setId(R.id.fragment_commonedit_commonThemeFrame + 7);
        setContentView(content);
        fragment = next;
        getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commit();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T host(T fragment) {
        next = fragment;
        Robolectric.buildActivity(EditHost.class).setup();
        idle();
        return fragment;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the content field of an open content editor and confirms it. */
    static void typeAndConfirm(View editor, String text) {
        ((EditText) editor.findViewById(R.id.view_buildcontent_edit_contentEdit)).setText(text);
        // The confirm button is looked up inside the given editor view, so the click reaches that
        // editor.
        editor.findViewById(R.id.fragment_build_edit_confirm).performClick();
        idle();
    }
}
