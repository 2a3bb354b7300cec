/*
 * Formats chart axis values as whole numbers by casting to int, which truncates toward zero: 3.9
 * shows "3", -2.7 shows "-2".
 */
package cn.calbevik.mlfbnetplatform.modular.me.techbusi;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class IntegerValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase base) {
        //去掉小数点，转换为int类型
        return String.valueOf((int) value);
    }

}
