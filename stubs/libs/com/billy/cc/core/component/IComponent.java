// A replacement of the CC component bus (com.billy.cc.core.component) for this project.
package com.billy.cc.core.component;

public interface IComponent {
    String getName();

    /** Returns true when the result is sent later with CC.sendCCResult. */
    boolean onCall(CC cc);
}
