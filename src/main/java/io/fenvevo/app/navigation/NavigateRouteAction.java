/*
 * Turns a button or event callback into one navigation step on a NavHostController. The
 * constructor stores the controller and an integer kind. Each call to invoke switches on that kind
 * and does one of three things: navigates to a named route, pops the back stack, or navigates home
 * with extra options. The same instance repeats the same step on every call, and invoke returns
 * Unit.INSTANCE in every branch.
 */
package io.fenvevo.app.navigation;

import androidx.navigation.NavHostController;

import app.ui.ArgBoundLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateRouteAction implements Function0 {
    /**
     * Read on every invoke; values outside 0 to 12, including negatives, reach the default branch.
     */
    public final int kind;
    public final NavHostController navController;

    public NavigateRouteAction(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both open "stability", kinds 2 to 6 open one named route each, 7 to 12
        // share popBackStack(), and every other value goes home.
        switch (this.kind) {
            case 0:
                this.navController.navigate("stability");
                return Unit.INSTANCE;
            case 1:
                this.navController.navigate("stability");
                return Unit.INSTANCE;
            case 2:
                this.navController.navigate("themes");
                return Unit.INSTANCE;
            case 3:
                this.navController.navigate("backup");
                return Unit.INSTANCE;
            case 4:
                this.navController.navigate("profiles");
                return Unit.INSTANCE;
            case 5:
                this.navController.navigate("schedules");
                return Unit.INSTANCE;
            case 6:
                this.navController.navigate("history");
                return Unit.INSTANCE;
            // The boolean from popBackStack is discarded, so an empty back stack is not reported
            // to the caller.
            case 7:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 8:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 11:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 12:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            // The options come from an ArgBoundLambda built with 1 and cast to Function1, and a
            // new one is created on each call.
            default:
                // Navigate to the home route with the given navigation options.
                this.navController.navigate("home", (Function1) new ArgBoundLambda(1));
                return Unit.INSTANCE;
        }
    }
}
