/*
 * Bundles request parameters, profile parameters, a product and an order, built through the nested
 * Builder. The private constructor replaces missing maps with empty HashMaps, so a freshly built
 * instance never holds a null map. merge folds any number of instances into a new one: map entries
 * are combined with later arguments overwriting earlier keys, and the last non-null product and
 * order win. The instance setters assign directly and can put null maps back after construction.
 */
package com.adobe.target.mobile;

import androidx.annotation.Keep;

import com.adobe.target.mobile.common.Utils;
import com.adobe.target.mobile.core.Log;

import java.util.HashMap;
import java.util.Map;

@Keep
public class TargetParameters {
    private static final String TAG = TargetParameters.class.getName();
    private Map<String, String> parameters;
    private Map<String, String> profileParameters;
    private TargetProduct product;
    private TargetOrder order;


    /**
     * Collects the four fields before build; each setter returns the same Builder so calls can be
     * chained, and unset fields stay null until the constructor fills in the maps.
     */
    public static class Builder {
        private Map<String, String> parameters;
        private Map<String, String> profileParameters;
        private TargetOrder order;
        private TargetProduct product;

        public Builder() {

        }

        /**
         * Equivalent to calling setParameters on an empty Builder.
         */
        public Builder(Map<String, String> paramMap) {
            this.parameters = paramMap;
        }

        public TargetParameters build() {
            return new TargetParameters(this);
        }

        public Builder setOrder(TargetOrder paramTargetOrder) {
            this.order = paramTargetOrder;
            return this;
        }

        public Builder setParameters(Map<String, String> paramMap) {
            this.parameters = paramMap;
            return this;
        }

        public Builder setProduct(TargetProduct paramTargetProduct) {
            this.product = paramTargetProduct;
            return this;
        }

        public Builder setProfileParameters(Map<String, String> paramMap) {
            this.profileParameters = paramMap;
            return this;
        }
    }


    /**
     * Maps from the builder are kept by reference, not copied, so changes made to them after build
     * show through getParameters and getProfileParameters.
     */
    private TargetParameters(Builder paramBuilder) {
        if (paramBuilder.parameters == null) {
            this.parameters = new HashMap<>();
        } else {
            this.parameters = paramBuilder.parameters;
        }
        if (paramBuilder.profileParameters == null) {
            this.profileParameters = new HashMap<>();
        } else {
            this.profileParameters = paramBuilder.profileParameters;
        }
        this.product = paramBuilder.product;
        this.order = paramBuilder.order;
    }


    public static TargetParameters merge(TargetParameters... paramVarArgs) {
        Builder tmpBuilder = new Builder();
        Map<String, String> tmpMap1 = new HashMap<>();
        Map<String, String> tmpMap2 = new HashMap<>();
        TargetProduct localTargetProduct = null;
        TargetOrder localTargetOrder = null;
        // Null entries are skipped below; calling with no arguments yields an instance with empty
        // maps and a null product and order.
        int len = paramVarArgs.length;
        for (int i = 0; i < len; i++) {
            TargetParameters tmpTargetParameters = paramVarArgs[i];
            if (tmpTargetParameters != null) {
                try {
                    // putAll lets later arguments overwrite keys: merging {a=1,b=2} then {b=3}
                    // gives {a=1,b=3}. Each map copy has its own try, so a failure is logged and
                    // the rest of the merge continues.
                    if (!Utils.isEmptyMap(tmpTargetParameters.parameters)) {
                        tmpMap1.putAll(tmpTargetParameters.parameters);
                    }
                } catch (Exception e) {
                    Log.warning(TAG, "Failed to merge parameters");
                }
                try {
                    if (!Utils.isEmptyMap(tmpTargetParameters.profileParameters)) {
                        tmpMap2.putAll(tmpTargetParameters.profileParameters);
                    }
                } catch (Exception exception3) {
                    Log.warning(TAG, "Failed to merge profile parameters");
                }
                // Only non-null values replace the running choice, so a later instance without a
                // product does not clear one taken from an earlier instance.
                if (tmpTargetParameters.product != null) {
                    localTargetProduct = tmpTargetParameters.product;
                }
                if (tmpTargetParameters.order != null) {
                    localTargetOrder = tmpTargetParameters.order;
                }
            }
        }
        // The merged maps are new, so the result shares no map with any input, though product and
        // order objects are shared by reference.
        tmpBuilder.setParameters(tmpMap1);
        tmpBuilder.setProfileParameters(tmpMap2);
        tmpBuilder.setProduct(localTargetProduct);
        tmpBuilder.setOrder(localTargetOrder);
        return tmpBuilder.build();
    }


    public TargetOrder getOrder() {
        return order;
    }


    public Map<String, String> getParameters() {
        return parameters;
    }


    public TargetProduct getProduct() {
        return product;
    }


    public Map<String, String> getProfileParameters() {
        return profileParameters;
    }


    public void setOrder(TargetOrder paramTargetOrder) {
        this.order = paramTargetOrder;
    }


    public void setParameters(Map<String, String> paramMap) {
        this.parameters = paramMap;
    }


    public void setProduct(TargetProduct paramTargetProduct) {
        this.product = paramTargetProduct;
    }


    public void setProfileParameters(Map<String, String> paramMap) {
        this.profileParameters = paramMap;
    }
}
