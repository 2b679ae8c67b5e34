/*
 * Holds a status, a message and search results made of id and name pairs.
 */
package com.belvotix.bean;

import java.util.List;

public class StoreSearchLists {
    public int status;
    public String message;
    public List<StoreSearchList> results;

    public class StoreSearchList {
        public String id;
        public String name;
    }
}
