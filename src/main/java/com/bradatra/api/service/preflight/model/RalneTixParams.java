package com.bradatra.api.service.preflight.model;

import java.util.HashMap;

/** The ad parameters of a tracking session, by name, as the preflight gives them. */
public class RalneTixParams extends HashMap<String, String> {
}
