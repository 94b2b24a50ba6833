package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "Feature", strict = false)
public final class Feature implements Serializable {
}
