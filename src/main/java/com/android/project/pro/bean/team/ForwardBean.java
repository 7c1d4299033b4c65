/*
 * Lists a team's forwarding entries. Each Content has a name, a webhook address and an isOpen
 * switch.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/** Webhook forwarding entries of a team. */
public class ForwardBean extends BaseBean {

    public List<Content> content;

    /**
     * Only the entry type is Serializable by itself.
     */
    public static class Content implements Serializable {
        public String id;
        public String teamId;
        public String name;
        public String webhook;
        public int isOpen;
    }
}
