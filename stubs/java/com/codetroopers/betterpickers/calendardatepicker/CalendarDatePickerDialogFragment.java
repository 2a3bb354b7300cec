// Stand-in for Android-BetterPickers (com.codetroopers.betterpickers, served only on the old support library): only the members this app calls.
package com.codetroopers.betterpickers.calendardatepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A date picker dialog (Android's own DatePickerDialog) in a DialogFragment. It opens on the
 * preselected date (today when none is set), keeps the choice within the date range, and its
 * done button reports the picked year, month (0-11) and day to the {@link OnDateSetListener}.
 */
public class CalendarDatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface OnDateSetListener {
        void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener mListener;
    private MonthAdapter.CalendarDay mMinDate;
    private MonthAdapter.CalendarDay mMaxDate;
    private MonthAdapter.CalendarDay mPreselected;
    private int mFirstDayOfWeek = Calendar.SUNDAY;
    private String mDoneText = "OK";
    private String mCancelText = "Cancel";

    public CalendarDatePickerDialogFragment setOnDateSetListener(OnDateSetListener listener) {
        mListener = listener;
        return this;
    }

    /** Earliest and latest day that can be picked; null leaves that end open. */
    public CalendarDatePickerDialogFragment setDateRange(MonthAdapter.CalendarDay startDate,
                                                         MonthAdapter.CalendarDay endDate) {
        mMinDate = startDate;
        mMaxDate = endDate;
        return this;
    }

    public CalendarDatePickerDialogFragment setPreselectedDate(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth);
        mPreselected = new MonthAdapter.CalendarDay(calendar);
        return this;
    }

    /** Calendar.SUNDAY (1) to Calendar.SATURDAY (7). */
    public CalendarDatePickerDialogFragment setFirstDayOfWeek(int firstDayOfWeek) {
        mFirstDayOfWeek = firstDayOfWeek;
        return this;
    }

    public CalendarDatePickerDialogFragment setDoneText(String doneText) {
        mDoneText = doneText;
        return this;
    }

    public CalendarDatePickerDialogFragment setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MonthAdapter.CalendarDay day = mPreselected != null ? mPreselected
                : new MonthAdapter.CalendarDay(System.currentTimeMillis());
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this, day.year, day.month, day.day);
        DatePicker picker = dialog.getDatePicker();
        if (mMinDate != null) {
            picker.setMinDate(mMinDate.getTimeInMillis());
        }
        if (mMaxDate != null) {
            picker.setMaxDate(mMaxDate.getTimeInMillis());
        }
        picker.setFirstDayOfWeek(mFirstDayOfWeek);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, mDoneText, dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mCancelText, dialog);
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (mListener != null) {
            mListener.onDateSet(this, year, month, dayOfMonth);
        }
    }
}
