/*
 * Reads startDate and endDate into five-field arrays, indexed year, month, day, hour and minute,
 * and starts the selection at start. fill(from) rebuilds each wheel from that index on. It gives
 * each wheel a NumberAdapter for its allowed range and centers it on the selected value, which is
 * clamped into that range. When a wheel turns, its listener reads the new value into selected and
 * refills only the wheels after it. The filling flag makes the listeners ignore the changes that
 * fill itself causes through setCenterItem.
 */
package me.galleto.jpjjr.hzzx.widget.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Calendar;
import java.util.Locale;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.DateUtils;
import me.galleto.jpjjr.hzzx.widget.timepicker.OnWheelChangedListener;
import me.galleto.jpjjr.hzzx.widget.timepicker.WheelAdapter;
import me.galleto.jpjjr.hzzx.widget.timepicker.WheelView;

/**
 * Bottom dialog with year, month, day, hour and minute wheels limited to the time between
 * startDate and endDate ("yyyy-MM-dd HH:mm"). It opens on startDate; the confirm button hands
 * the picked time to the ResultHandler in the same format. Each wheel offers only the values
 * that keep the time inside the range, given the wheels before it.
 */
public class TimeSelector {
    /**
     * Calendar fields in wheel order; index i of wheels, start, end and selected refers to
     * FIELDS[i].
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public enum MODE {
        /** Date only: the hour and minute wheels are hidden and keep their values. */
        YMD,
        YMDHM
    }

    public interface ResultHandler {
        void handle(String time);
    }

    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[5];
    private final int[] start = new int[5];
    private final int[] end = new int[5];
    /**
     * Month is held 1-based here, unlike Calendar.
     */
    private final int[] selected = new int[5];
    /**
     * True while fill runs, so listener calls caused by fill's own setCenterItem do not trigger
     * more refills.
     */
    private boolean filling;

    public TimeSelector(Context context, final ResultHandler resultHandler, String startDate, String endDate) {
        read(startDate, start);
        read(endDate, end);
        System.arraycopy(start, 0, selected, 0, 5);

        View view = LayoutInflater.from(context).inflate(R.layout.time_selector_dialog, null);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Dialog takes the full width at the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        int[] ids = {R.id.time_selector_year, R.id.time_selector_month, R.id.time_selector_day,
                R.id.time_selector_hour, R.id.time_selector_minute};
        for (int i = 0; i < 5; i++) {
            wheels[i] = (WheelView) view.findViewById(ids[i]);
            final int index = i;
            wheels[i].addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (!filling) {
                        // The centered text, for example "07", parses back to 7. For the minute
                        // wheel, fill(5) changes nothing.
                        selected[index] = Integer.parseInt(wheel.getCenterItem());
                        fill(index + 1);
                    }
                }
            });
        }
        fill(0);

        view.findViewById(R.id.time_selector_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.time_selector_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handle(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d",
                        selected[0], selected[1], selected[2], selected[3], selected[4]));
                dialog.dismiss();
            }
        });
    }

    private static void read(String date, int[] into) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.parse(date));
        for (int i = 0; i < 5; i++) {
            // Calendar months start at 0, so 1 is added to match the wheel's 1..12.
            into[i] = calendar.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
        }
    }

    /** Gives wheels from..4 the values allowed by the wheels before them, keeping each selection where it can. */
    private void fill(int from) {
        filling = true;
        for (int i = from; i < 5; i++) {
            boolean atStart = true, atEnd = true;
            // A bound applies only while every earlier wheel matches that bound. For example, with
            // start 2020-03-15 10:30, picking 2020 and 3 makes the day wheel start at 15, but
            // month 4 lets it start at 1.
            for (int k = 0; k < i; k++) {
                atStart &= selected[k] == start[k];
                atEnd &= selected[k] == end[k];
            }
            // Months and days start at 1; hours and minutes start at 0.
            int min = atStart ? start[i] : (i == 1 || i == 2 ? 1 : 0);
            int max = atEnd ? end[i] : highest(i);
            // Keeps the previous choice where it still fits. For example, day 31 becomes 30 when
            // the month changes to one with 30 days.
            selected[i] = Math.max(min, Math.min(max, selected[i]));
            wheels[i].setAdapter(new NumberAdapter(min, max));
            // setCenterItem takes a position in the adapter, so the value is turned into an offset
            // from min.
            wheels[i].setCenterItem(selected[i] - min);
        }
        filling = false;
    }

    private int highest(int wheel) {
        switch (wheel) {
            case 1:
                return 12;
            case 2:
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                // clear() removes the current time before setting day 1 of the selected month, so
                // getActualMaximum gives that month's length; February 2024 gives 29.
                calendar.set(selected[0], selected[1] - 1, 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    public void setMode(MODE mode) {
        int visibility = mode == MODE.YMDHM ? View.VISIBLE : View.GONE;
        View root = dialog.getWindow().getDecorView();
        wheels[3].setVisibility(visibility);
        wheels[4].setVisibility(visibility);
        root.findViewById(R.id.time_selector_hour_unit).setVisibility(visibility);
        root.findViewById(R.id.time_selector_minute_unit).setVisibility(visibility);
    }

    /**
     * The same setting goes to all five wheels.
     */
    public void setIsLoop(boolean isLoop) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(isLoop);
        }
    }

    public void show() {
        dialog.show();
    }

    private static class NumberAdapter implements WheelAdapter {
        private final int min, max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            // Both ends are included, so 1..12 gives 12 items.
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            // Zero-padded to two digits. The wheel listener parses this text back into a number.
            return String.format(Locale.US, "%02d", min + index);
        }

        @Override
        public int getMaximumLength() {
            // Number of digits in the largest value, which the wheel uses to size its width.
            return String.valueOf(max).length();
        }
    }
}
