/*
 * Navigation action to the global login-flow destination whose showSkipButton argument starts as
 * false. getArguments copies that flag into a Bundle, and equals, hashCode and toString combine
 * the flag with the action id.
 */
package app.map;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import de.welravel.R;

import java.util.HashMap;

public final class StartLoginFlowWithoutSkipAction implements NavDirections {
    public final HashMap values;

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_global_startLoginFlow;
    }

    public StartLoginFlowWithoutSkipAction() {
        this.values = new HashMap();
        this.values.put("showSkipButton", Boolean.FALSE);
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The containsKey check leaves the bundle empty if the key is ever removed from values;
        // the constructor always adds it.
        if (this.values.containsKey("showSkipButton")) {
            __result.putBoolean("showSkipButton", ((Boolean) this.values.get("showSkipButton")).booleanValue());
        }
        return __result;
    }

    /**
     * Unboxing throws NullPointerException if the entry is missing or holds null.
     */
    public boolean getShowSkipButton() {
        return ((Boolean) this.values.get("showSkipButton")).booleanValue();
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StartLoginFlowWithoutSkipAction that = (StartLoginFlowWithoutSkipAction) object;
        if (this.values.containsKey("showSkipButton") != that.values.containsKey("showSkipButton") || getShowSkipButton() != that.getShowSkipButton()) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: with the flag false the hash is 31 times 31 plus the action id, that is 961
        // plus the id.
        return (31 + (getShowSkipButton() ? 1 : 0)) * 31 + R.id.action_global_startLoginFlow;
    }

    @Override // java.lang.Object
    public String toString() {
        return "ActionGlobalStartLoginFlow(actionId=" + R.id.action_global_startLoginFlow + "){showSkipButton=" + getShowSkipButton() + "}";
    }
}
