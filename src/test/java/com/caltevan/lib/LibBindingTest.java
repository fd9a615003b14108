/*
 * Inflates lib's dialog_text layout through DataBindingUtil, using the Robolectric application,
 * and checks the result. The binding must be the generated DialogTextBindingImpl, and its
 * dialogTextRight field must be the very view found by id in the root. The right button shows its
 * text while the left is GONE, and getBinding on the root returns the same binding object.
 */
package com.caltevan.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.databinding.DialogTextBinding;
import com.caltevan.lib.databinding.DialogTextBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * lib's dialog_text layout inflated through DataBindingUtil: the app's merged mapper hands it to
 * lib's mapper, whose binding holds the layout's views.
 */
@RunWith(RobolectricTestRunner.class)
public class LibBindingTest {

    @Test
    public void dialogTextInflatesThroughLibMapper() {
        Application app = RuntimeEnvironment.getApplication();
        // With a null parent and attachToParent false, the binding's root view is returned
        // detached.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.dialog_text, null, false);

        assertTrue(binding instanceof DialogTextBindingImpl);
        DialogTextBinding dialog = (DialogTextBinding) binding;
        View root = dialog.getRoot();
        assertSame(root.findViewById(R.id.dialog_text_right), dialog.dialogTextRight);
        assertEquals("确定", dialog.dialogTextRight.getText().toString());
        assertEquals(View.GONE, dialog.dialogTextLeft.getVisibility());
        assertSame(dialog, DataBindingUtil.getBinding(root));
    }
}
