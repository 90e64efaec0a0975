/*
 * Shows one project's price trend. onCreate fills the header views from Intent extras (name,
 * areaName, price, totalprice, time, tag, pic), then, only if a name is present, posts that name
 * to the price-movement endpoint. The callback parses the reply into chartBeans and copies each
 * record into the date and score arrays in reverse order. It then runs the four helpers in a fixed
 * order: X labels, Y labels and bounds, points, chart setup. That order matters because
 * initLineChart reads xname, min, max and the lists the earlier helpers fill, all of them instance
 * fields shared by these methods.
 */
package me.galleto.jpjjr.hzzx.view.activity.chart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.ChartBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;

public class LineChartActivity extends Activity{

    private LineChartView lineChart;
    TextView lineDate,lineName,linePrice,lineTotalprice,lineArea,lineStatu1,lineStatu2,lineStatu3;
    TextView head_title;
    ImageView head_back,lineImage;
    /**
     * Both arrays are written from index 0 up to chartBeans.size()-1 in the request callback, and
     * every helper reads only that prefix.
     */
    String []date = new String[10000];//X轴的标注
    int[] score= new int[10000];//图表的数据
    private List<PointValue> mPointValuesList = new ArrayList<PointValue>();
    private List<AxisValue> mAxisXValuesList = new ArrayList<AxisValue>();
    ArrayList<AxisValue> axisValuesY = new ArrayList<AxisValue>();
    /**
     * Ends up holding the year of the last date processed in getAxisXLables, and is then shown as
     * the X axis name.
     */
    String xname;
    /**
     * Set by getAxisYLables and used by initLineChart as the bottom and top of the vertical
     * viewport.
     */
    int max,min;

    /**
     * Replaced by the parsed response, and its size bounds every loop over date and score.
     */
    List<ChartBean> chartBeans = new ArrayList<ChartBean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_chart);

        head_title = (TextView) findViewById(R.id.head_title);
        head_back = (ImageView) findViewById(R.id.head_back);
        head_title.setText("房价走势");
        head_back.setVisibility(View.VISIBLE);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        lineChart = (LineChartView) findViewById(R.id.line_chart);
        lineDate = (TextView) findViewById(R.id.line_date);
        lineName = (TextView) findViewById(R.id.line_name);
        lineArea = (TextView) findViewById(R.id.line_area);
        lineStatu1 = (TextView) findViewById(R.id.line_statu1);
        lineStatu2 = (TextView) findViewById(R.id.line_statu2);
        lineStatu3 = (TextView) findViewById(R.id.line_statu3);
        linePrice = (TextView) findViewById(R.id.line_price);
        lineTotalprice = (TextView) findViewById(R.id.line_totalprice);
        lineImage = (ImageView) findViewById(R.id.line_img);

        Intent i= getIntent();
        // Each string extra falls back to "--" when it is absent.
        if (i.getStringExtra("name")==null){
            lineName.setText("--");
        }else {
            lineName.setText(i.getStringExtra("name").toString());
        }
        if (i.getStringExtra("areaName")==null){
            lineArea.setText("--");
        }else {
        lineArea.setText(i.getStringExtra("areaName").toString()+"");}
        if (i.getStringExtra("price")==null){
            linePrice.setText("--");
        }else {
            linePrice.setText(i.getStringExtra("price").toString()+"元/㎡");
        }
        if (i.getStringExtra("totalprice")==null){
            lineTotalprice.setText("--");
        }else {
            lineTotalprice.setText(i.getStringExtra("totalprice"));
        }
        // getLongExtra returns 0 when "time" is missing, so the date shown is the epoch day in the
        // device's time zone.
        lineDate.setText(getDate(Long.valueOf(i.getLongExtra("time",0))));
        // The tag is a comma-separated list with up to three labels. For example, "a" shows only
        // the first label, and "a,b" hides the third; String.split drops trailing empty parts, so
        // "a,b," behaves like "a,b".
        if (i.getStringExtra("tag")!=null){
            String []status = i.getStringExtra("tag").split(",");
            if (status[0].length()!=0){
                lineStatu1.setText(status[0]);
            }else {
                lineStatu1.setVisibility(View.GONE);
            }
            if (status.length>1 && status[1].length()!=0){
                lineStatu2.setText(status[1]);
            }else {
                lineStatu2.setVisibility(View.GONE);
            }
            if (status.length>2){
                if (status[2].length()!=0){
                    lineStatu3.setText(status[2]);
                    // Only the third label gets this highlighted background.
                    int color = Color.parseColor("#ff9794");
                    lineStatu3.setBackgroundColor(color);}
        }else{
                lineStatu3.setVisibility(View.GONE);
            }}else{
                lineStatu1.setVisibility(View.GONE);
                lineStatu2.setVisibility(View.GONE);
                lineStatu3.setVisibility(View.GONE);
            }
        GlideUtil.getContext(this);
        if (i.getStringExtra("pic")!=null){
            GlideUtil.loadImage(i.getStringExtra("pic").toString(),lineImage);
        }
        // With no project name no request is made, so initLineChart never runs and the chart is
        // never made visible from this code.
        if (i.getStringExtra("name")==null){
            return;
        }
        String projectName = i.getStringExtra("name").toString();
        Map<String,String> paramMap= ObjectUtil.newHashMap();
        paramMap.put("projectName",projectName);
        HttpUtils.exec("/project/v1/priceMovement", paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                if (resultInfo!=null){
                    if (resultInfo.getStatus()==200){
                        if (resultInfo.getData()!=null){
                            // The data string is expected to be a JSON array of ChartBean objects.
                            chartBeans = JSONObject.parseArray(resultInfo.getData(), ChartBean.class);
                            if (chartBeans.size()!=0){
                                // Each record i goes to index size-1-i, so the chart runs in the
                                // reverse of the response order. With 3 records, record 0 lands at
                                // index 2 and record 2 at index 0.
                                for (int i=0;i<chartBeans.size();i++){
                                    date[chartBeans.size()-i-1]=chartBeans.get(i).getRecodingTime().toString();
                                    // avgPrice is cut at the first "元" and the part before it is
                                    // parsed as an int, so "8500元/㎡" gives 8500. A non-integer
                                    // prefix makes Integer.valueOf throw NumberFormatException
                                    // inside the callback.
                                    String []status= chartBeans.get(i).getAvgPrice().split("元");
                                    score[chartBeans.size()-i-1]=Integer.valueOf(status[0].toString());
                                }
                                // Must stay before initLineChart, which needs xname, min, max and
                                // the filled lists.
                                getAxisXLables();//获取x轴的标注
                                getAxisYLables();
                                getAxisPoints();//获取坐标点
                                initLineChart();//初始化
                            }

                        }
                    }
                }
            }
        });


    }



    /**
     * Formats the time as year-month-day using the device's default time zone and locale.
     */
    private String getDate(Long milliseconds) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//自定义输出显示格式
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliseconds);
        String daatestr = df.format(c.getTime());
        return daatestr;
    }

    private void initLineChart(){
        // Builds a single straight-segment line from mPointValuesList, with circle markers and a
        // value label on every point.
        Line line = new Line(mPointValuesList).setColor(Color.parseColor("#e96a69"));  //折线的颜色
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状，
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setStrokeWidth(2);//线条的粗细，默认是3
        line.setPointRadius(3);//节点圆点大小
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(false);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        line.setHasLines(true);
        line.setHasPoints(true);
        lines.add(line);
        LineChartData data = new LineChartData();
        // Value labels are drawn without a background, in black text.
        data.setValueLabelBackgroundColor(0);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(Color.BLACK);
        data.setLines(lines);
        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(false);//X坐标轴字体是否斜着显示，否则直接横向
        // This colour is overwritten by the next call, so the X labels end up black.
        axisX.setTextColor(Color.WHITE);
        axisX.setTextColor(Color.parseColor("#000000"));//设置字体颜色
        axisX.setName(xname);//X轴名称（年份）
        axisX.setTextSize(11);//设置字体大小
        axisX.setInside(false);
        axisX.setMaxLabelChars(1);
        axisX.setValues(mAxisXValuesList);

        data.setAxisXBottom(axisX); //x 轴在底部
        Axis axisY = new Axis();  //y轴
        axisY.setName("");//y轴标注
        axisY.setHasTiltedLabels(false);
        axisY.setTextSize(10);//设置字体大小
        axisY.setTextColor(Color.BLACK);  //设置字体颜色
        // Uses the tick values computed in getAxisYLables rather than ones chosen automatically.
        axisY.setValues(axisValuesY);

        axisY.setHasLines(true);
        data.setAxisYLeft(axisY);  //Y轴设置在左边
        lineChart.setInteractive(true);//设置该图表是否可以与用户互动,如滚动、缩放等
        lineChart.setZoomType(ZoomType.HORIZONTAL);//设置缩放方向
        lineChart.setMaxZoom(2f);//最大缩放值
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);
        // 纵向范围取数据的最小值到最大值，横向初始只显示前几个点
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.bottom = min;
        v.top = max;
        lineChart.setMaximumViewport(v);
        v.left = 0;
        v.right= 4 ;
        lineChart.setCurrentViewport(v);

    }
    /**
     * 坐标轴 x 显示内容
     */
    private void getAxisXLables(){
        // Each date is split on "-" and needs at least three parts, or xdate[2] throws.
        // "YYYY-MM-DD" yields the label "MM-DD", and xname is overwritten on every pass.
        for (int i = 0; i < chartBeans.size(); i++) {
            String []xdate = date[i].split("-");
            xname = xdate[0];
            mAxisXValuesList.add(new AxisValue(i).setLabel(xdate[1]+"-"+xdate[2]));
        }//获取当前日期显示X轴标注
    }


    /**
     * Scans the filled prefix of score for min and max, then builds one Y tick per record.
     */
    private void getAxisYLables(){
        max=score[0];
        min=score[0];

        for (int i=0;i<chartBeans.size();i++){

            if (score[i]>max){

                max = score[i];
            }

            if (score[i]<min){
                min = score[i];
            }
        }
        int temp;
        // When all prices are equal the range is widened by 2000 on each side. All at 15000 gives
        // min 13000, max 17000 and a step of 500.
        if (max==min){
            max = max+2000;
            min = min-2000;
            temp =  (max - min) / 8;

        }else{
            // The step is an integer eighth of the range. For min 10000 and max 18000 the step is
            // 1000, so 5 records give ticks 10000 through 14000; a range under 8 gives a step of
            // 0, putting every tick at min.
            temp =  (max - min) / 8;}
        for (int j=0;j<chartBeans.size();j++){
            int temp1 =  min + j * temp;
            axisValuesY.add(new AxisValue(j).setValue(temp1));
        }

    }

    /**
     * 坐标点数据
     */
    private void getAxisPoints(){
        // Point x is the array index, which matches the AxisValue index used for the X labels.
        for (int i = 0; i < chartBeans.size(); i++) {
            mPointValuesList.add(new PointValue(i,score[i]));
        }
    }



}
