/*
 * Holds the names of the sequence counters as plain fields. SequnUtil seeds one table row for each
 * field whose sole modifier is private and uses the field name as the item name. The five fields
 * item1 to item5 therefore define the seeded rows, and the static final constants and
 * serialVersionUID are skipped.
 */
package com.evdevex.coreboot.sequnce.param;

import java.io.Serializable;

public class SequnItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each constant must equal a private field's name, because it is the lookup key for the row
     * seeded from that field; item5 has no constant here.
     */
    public static final String ITME_PPDISST_CODE = "item1";

    public static final String ITME_ECDISST_CODE = "item2";

    public static final String ITME_PHDISST_CODE = "item3";

    public static final String ITME_ALDISST_CODE = "item4";
    
    private String item1;

    private String item2;

    private String item3;

    private String item4;

    private String item5;

    
    /**
     * @param item1 要设置的 item1
     */
    public void setItem1(final String item1) {
        this.item1 = item1;
    }

    
    /**
     * @param item2 要设置的 item2
     */
    public void setItem2(final String item2) {
        this.item2 = item2;
    }

    
    /**
     * @param item3 要设置的 item3
     */
    public void setItem3(final String item3) {
        this.item3 = item3;
    }

    
    /**
     * @param item4 要设置的 item4
     */
    public void setItem4(final String item4) {
        this.item4 = item4;
    }

    
    /**
     * @param item5 要设置的 item5
     */
    public void setItem5(final String item5) {
        this.item5 = item5;
    }


    /**
     * @return item1
     */
    public String getItem1() {
        return item1;
    }


    /**
     * @return item2
     */
    public String getItem2() {
        return item2;
    }


    /**
     * @return item3
     */
    public String getItem3() {
        return item3;
    }


    /**
     * @return item4
     */
    public String getItem4() {
        return item4;
    }


    /**
     * @return item5
     */
    public String getItem5() {
        return item5;
    }

}
