package app.ui;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerDialogPresenter implements ListPopup, DialogInterface.OnClickListener {
    public AlertDialog alertDialog;
    public ListAdapter adapter;
    public CharSequence title;
    public final AppCompatSpinner spinner;

    @Override
    public int getHorizontalOffset() {
        return 0;
    }

    @Override
    public int getVerticalOffset() {
        return 0;
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
    }

    @Override
    public void setHorizontalOffset(int i) {
    }

    @Override
    public void setVerticalOffset(int i) {
    }

    public SpinnerDialogPresenter(AppCompatSpinner appCompatSpinner) {
        this.spinner = appCompatSpinner;
    }

    @Override
    public void dismiss() {
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
            this.alertDialog = null;
        }
    }

    @Override
    public boolean isShowing() {
        if (this.alertDialog != null) {
            return this.alertDialog.isShowing();
        }
        return false;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    @Override
    public void setPromptText(CharSequence charSequence) {
        this.title = charSequence;
    }

    @Override
    public CharSequence getPromptText() {
        return this.title;
    }

    @Override
    public void show(int i, int i2) {
        if (this.adapter == null) {
            return;
        }
        DialogBuilder2 builder = new DialogBuilder2(this.spinner.getPopupContext());
        if (this.title != null) {
            builder.setTitle(this.title);
        }
        AlertDialog dialog = builder.setSingleChoiceItems(this.adapter, this.spinner.getSelectedItemPosition(), this).create();
        this.alertDialog = dialog;
        View listView = dialog.getListView();
        listView.setTextDirection(i);
        listView.setTextAlignment(i2);
        this.alertDialog.show();
    }

    @Override
    public Drawable getBackground() {
        return null;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.spinner.setSelection(i);
        if (this.spinner.getOnItemClickListener() != null) {
            this.spinner.performItemClick(null, i, this.adapter.getItemId(i));
        }
        dismiss();
    }

    @Override
    public void setInputMethodMode(int i) {
    }

    @Override
    public int getInputMethodMode() {
        return 0;
    }
}
