/*
 * Holds a status, a message and one results object that splits Species_list entries into recommend
 * and binding lists.
 */
package com.belvotix.bean;

import java.util.List;

public class StoreDoingLists {
    public String message;
    public int status;
    public StoreDoingList results;

    public class StoreDoingList {
        public List<Species_list.Species_lists> recommend;
        public List<Species_list.Species_lists> binding;
    }
}
