// Stand-in for the youth Banner 1.4 library (not served by any registry): the page animations the app picks.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager.PageTransformer;

import com.youth.banner.transformer.AccordionTransformer;

public class Transformer {
    public static Class<? extends PageTransformer> Accordion = AccordionTransformer.class;
}
