// Stand-in for Google Play Billing Library (com.android.billingclient.api.QueryProductDetailsParams): a plain stand-in, the billing service is not rebuilt.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class QueryProductDetailsParams {
    final List<Product> products;

    QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<Product> products = new ArrayList<>();

        Builder() {
        }

        public Builder setProductList(List<Product> products) {
            this.products = new ArrayList<>(products);
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(products);
        }
    }

    public static class Product {
        final String id;
        final String type;

        Product(String id, String type) {
            this.id = id;
            this.type = type;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private String id;
            private String type;

            Builder() {
            }

            /** setProductId */
            public Builder b(String id) {
                this.id = id;
                return this;
            }

            /** setProductType */
            public Builder c(String type) {
                this.type = type;
                return this;
            }

            public Product build() {
                return new Product(id, type);
            }
        }
    }
}
