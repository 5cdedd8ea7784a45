/*
 * Feeds a RecyclerView with products and interleaved ad rows. Adapter positions and product
 * indices are converted by arithmetic on mAdsStep, with no stored index table.
 */
package midevo.alexey.chinacategories.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import midevo.alexey.chinacategories.ads.AdsManager;
import midevo.alexey.chinacategories.models.api.Product;

import java.util.List;
import java.util.function.Consumer;

/** Grid cells or list rows, with an ad row after every adsStep products (0: none). */
public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Product> mProducts;
    private final boolean mGrid;
    /**
     * A step of 0 or less turns ads off in every formula below.
     */
    private int mAdsStep = 5;
    private Consumer<Product> mOnItemClickListener;

    public ProductsAdapter(List<Product> products, boolean grid) {
        mProducts = products;
        mGrid = grid;
    }

    public void setAdsStep(int adsStep) {
        mAdsStep = adsStep;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(Consumer<Product> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Each full group of mAdsStep products adds one ad row. For example, 12 products with step
        // 5 give 12 + 12 / 5 = 14 rows, and a trailing partial group gets no ad.
        return mProducts.size() + (mAdsStep > 0 ? mProducts.size() / mAdsStep : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows fall on every (mAdsStep + 1)th position. With step 5, (position + 1) % 6 == 0
        // makes positions 5, 11 and 17 ads.
        return mAdsStep > 0 && (position + 1) % (mAdsStep + 1) == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == 1 ? new FrameLayout(parent.getContext()) : LayoutInflater.from(parent.getContext())
                .inflate(mGrid ? android.R.layout.two_line_list_item : android.R.layout.simple_list_item_2, parent, false);
        view.setMinimumWidth(parent.getWidth());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == 1) {
            AdsManager.getInstance().displayAd(AdsManager.Place.PRODUCT_LIST, (ViewGroup) view);
            return;
        }
        // Subtracts the ad rows before this position. For example, position 7 with step 5 has 7 /
        // 6 = 1 ad before it, so it shows product 6.
        Product product = mProducts.get(position - (mAdsStep > 0 ? position / (mAdsStep + 1) : 0));
        ((TextView) view.findViewById(android.R.id.text1)).setText(product.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(product.getPrice() + " " + product.getCurrency());
        // setOnItemClickListener must have been called before a row is tapped, because the
        // listener starts unset.
        view.setOnClickListener(v -> mOnItemClickListener.accept(product));
    }

}
