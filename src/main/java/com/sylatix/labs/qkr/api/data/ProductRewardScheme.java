/*
 * Marks a <ProductRewardScheme> element. It maps nothing, so parsing ignores the element's
 * contents and only its presence is recorded.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ProductRewardScheme", strict = false)
public final class ProductRewardScheme implements Serializable {
}
