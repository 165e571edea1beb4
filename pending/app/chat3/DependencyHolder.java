package app.chat3;

import app.di5.ServiceComponent;
import app.di5.ServiceContainer;

public final class DependencyHolder implements ServiceComponent {

    @Override
    public ServiceContainer getKoin() {
        // Delegates to ServiceComponent.DefaultImpls, passing itself; this class holds no state.
        return ServiceComponent.DefaultImpls.getKoin(this);
    }
}
