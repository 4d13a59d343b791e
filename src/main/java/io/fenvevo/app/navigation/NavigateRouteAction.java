package io.fenvevo.app.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A navigation action whose target is fixed by kind when it is constructed.
 */
public final class NavigateRouteAction implements Function0 {
    public final int kind;
    public final NavHostController navController;

    public NavigateRouteAction(NavHostController navHostController, int i) {
        this.kind = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both open "stability", kinds 2 to 6 open one named route each, 7 to 12
        // share the n() call, and every other value goes home.
        switch (this.kind) {
            case 0:
                // The route string must match a destination registered on this controller.
                NavController.m(this.navController, "stability", null, 6);
                return Unit.INSTANCE;
            case 1:
                NavController.m(this.navController, "stability", null, 6);
                return Unit.INSTANCE;
            case 2:
                NavController.m(this.navController, "themes", null, 6);
                return Unit.INSTANCE;
            case 3:
                NavController.m(this.navController, "backup", null, 6);
                return Unit.INSTANCE;
            case 4:
                NavController.m(this.navController, "profiles", null, 6);
                return Unit.INSTANCE;
            case 5:
                NavController.m(this.navController, "schedules", null, 6);
                return Unit.INSTANCE;
            case 6:
                NavController.m(this.navController, "history", null, 6);
                return Unit.INSTANCE;
            case 7:
                this.navController.n();
                return Unit.INSTANCE;
            case 8:
                this.navController.n();
                return Unit.INSTANCE;
            case 9:
                this.navController.n();
                return Unit.INSTANCE;
            case 10:
                this.navController.n();
                return Unit.INSTANCE;
            case 11:
                this.navController.n();
                return Unit.INSTANCE;
            case 12:
                this.navController.n();
                return Unit.INSTANCE;
            default:
                // Navigate to the home route with the given navigation options.
                this.navController.l("home", new NavigationLambdas.NavOptionsBuilderLambda(1));
                return Unit.INSTANCE;
        }
    }
}
