/*
 * Carries the data of a trend chart: a start date, the axis titles, the series values as a list of
 * lists, and a chart_type list that names each series and says where it is drawn. A series is
 * reached through its ChartBean's index, so charts and chart_type must be read together.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 预约趋势图: chart_type names the series, index picks a series of charts; chart 1 goes to the
 * first chart.
 */
public class AppointChartResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String start_date;
        private List<String> titles;
        /**
         * Each inner list is one series of boxed Float values; an element can be null, so unboxing
         * it without a check throws.
         */
        private List<List<Float>> charts;
        private List<ChartBean> chart_type;

        public String getStart_date() {
            return start_date;
        }

        public List<String> getTitles() {
            return titles;
        }

        public List<List<Float>> getCharts() {
            return charts;
        }

        public List<ChartBean> getChart_type() {
            return chart_type;
        }

        public static class ChartBean {

            /**
             * chart and index are ints, so a key absent from the response reads as 0.
             */
            private int chart;
            private String name;
            /**
             * index is used as a position in charts, so it has to be below charts.size() before
             * charts.get(index) is called.
             */
            private int index;

            public int getChart() {
                return chart;
            }

            public String getName() {
                return name;
            }

            public int getIndex() {
                return index;
            }
        }
    }
}
