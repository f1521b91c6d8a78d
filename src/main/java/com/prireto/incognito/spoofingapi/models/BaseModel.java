package com.prireto.incognito.spoofingapi.models;

import java.io.Serializable;

/**
 * Common parent of every model the API answers are parsed into. Rows and parsers take any model
 * through this type, and models can go into a Bundle or a stored preference as they are.
 */
public class BaseModel implements Serializable {
}
