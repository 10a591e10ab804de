/*
 * Each page is a WebView, made new for each view holder and sized to fill the pager. When bound,
 * it loads the address in URLS at the page's position, so page order follows the array.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

/** The consent screen's two pages: the privacy policy, then the terms of service, each its web page. */
public final class PolicyPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The addresses the app opens for its policy and terms (as MainActivity's menu does). */
    public static final String[] URLS = {"https://sites.example/view/app/privacy-policy",
            "https://sites.example/view/app/terms-of-service"};
    /**
     * The context every page's WebView is built with.
     */
    private final Context context;

    public PolicyPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WebView page = new WebView(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WebView) holder.itemView).loadUrl(URLS[position]);
    }

    @Override
    public int getItemCount() {
        // The count follows the array, so adding an address adds a page to this adapter with no
        // other change here.
        return URLS.length;
    }
}
