/*
 * Shows one product passed as the serializable extra "product": its title in the action bar, its
 * price and currency in the price view, and a button that opens the product's url in whatever app
 * handles a VIEW intent.
 */
package midevo.alexey.chinacategories;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import midevo.alexey.chinacategories.models.api.Product;

public class ProductActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        Product product = (Product) getIntent().getSerializableExtra("product");
        getSupportActionBar().setTitle(product.getTitle());
        ((TextView) findViewById(R.id.price)).setText(product.getPrice() + " " + product.getCurrency());
        findViewById(R.id.open).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(product.getUrl())))
        );
    }

}
