// A replacement of the CC component bus (com.billy.cc.core.component) for this project.
package com.billy.cc.core.component;

public interface IComponentCallback {
    void onResult(CC cc, CCResult result);
}
