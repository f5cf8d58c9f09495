// Stand-in for DBFlow's DatabaseHolder (DBFlow is not served by Maven Central): the argument generated adapters take.
package com.raizlabs.android.dbflow.config;

public class DatabaseHolder {
}
