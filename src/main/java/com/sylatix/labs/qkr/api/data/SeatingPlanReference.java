package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "SeatingPlanReference", strict = false)
public final class SeatingPlanReference implements Serializable {
}
