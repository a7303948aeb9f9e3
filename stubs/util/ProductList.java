// Stand-in for Play Billing's immutable product list under the app build's name: the products to ask about.
package util;

import java.util.ArrayList;
import java.util.List;

public final class ProductList<E> extends ArrayList<E> {
    public ProductList(List<E> items) {
        super(items);
    }
}
