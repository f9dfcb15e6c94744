package com.valdador.dev.secure_password;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Settings shared by every password field: the text is masked and cannot be selected, copied,
 * cut or pasted, and the end drawable shows or hides it.
 */
public class SecurePasswordFilterHelper {

    public SecurePasswordFilterHelper() {

    }

    /**
     * Masks the input and turns off long press and the selection and insertion menus, which are
     * where copy, cut, paste and share come from.
     */
    public void PasswordFieldSecurityCheck(EditText editText) {
        // setInputType switches a password field to a monospace font; the field keeps its own.
        Typeface typeface = editText.getTypeface();
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTypeface(typeface);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);

        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode, so no menu is shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        };
        editText.setCustomSelectionActionModeCallback(noMenu);
        editText.setCustomInsertionActionModeCallback(noMenu);
    }

    /**
     * A touch released on the end compound drawable toggles between shown and masked text. The
     * tag holds the shown state as a Boolean; callers set it to false first, and any other tag
     * counts as masked.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void SetClickListenerOnDrawableEnd(EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Index 2 is the end drawable, which sits on the left in right-to-left layouts.
                Drawable drawableEnd = editText.getCompoundDrawablesRelative()[2];
                if (drawableEnd == null) {
                    return false;
                }
                boolean onDrawable;
                if (editText.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    onDrawable = event.getX() <= editText.getTotalPaddingLeft();
                } else {
                    onDrawable = event.getX() >= editText.getWidth() - editText.getTotalPaddingRight();
                }
                if (!onDrawable) {
                    return false;
                }

                boolean isVisible = !Boolean.TRUE.equals(editText.getTag());
                editText.setTag(isVisible);
                if (isVisible) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation moves the cursor to the start; keep it at the end.
                editText.setSelection(editText.getText().length());
                return true;
            }
        });
    }
}
