package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ParticipatingLocation", strict = false)
public final class ParticipatingLocation implements Serializable {
}
