// Stands in for the list adapter of the AppLovin SDK's mediation debugger (a_2: told a list item was clicked).
package com.applovin.impl.mediation.debugger.ui.d;

public class d {
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, c_2 viewHolder);
    }
}
