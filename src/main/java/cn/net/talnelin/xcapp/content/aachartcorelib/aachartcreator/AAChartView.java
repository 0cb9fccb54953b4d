package cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAOptions;

import com.google.gson.Gson;

/**
 * A web view that draws a chart: its page (assets/AAChartView.html) is loaded with the first
 * chart, and each chart is handed to the page's loadTheHighChartView(options, width, height) as
 * JSON. Charts given while the page loads are drawn when it has finished, and a reload draws the
 * last chart again.
 */
public class AAChartView extends WebView {
    private static final String PAGE = "file:///android_asset/AAChartView.html";
    private static final Gson GSON = new Gson();

    private String optionsJson;
    private boolean pageFinished;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageFinished = true;
                drawChart();
            }
        });
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        aa_drawChartWithChartOptions(chartModel.aa_toAAOptions());
    }

    public void aa_drawChartWithChartOptions(AAOptions chartOptions) {
        boolean first = optionsJson == null;
        optionsJson = GSON.toJson(chartOptions);
        if (first) {
            loadUrl(PAGE);
        } else if (pageFinished) {
            drawChart();
        }
    }

    private void drawChart() {
        if (optionsJson == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        evaluateJavascript("loadTheHighChartView(" + optionsJson + "," + (int) (getWidth() / density) + ","
                + (int) (getHeight() / density) + ")", null);
    }
}
