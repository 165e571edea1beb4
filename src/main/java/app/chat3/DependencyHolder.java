package app.chat3;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class DependencyHolder implements KoinComponent {

    @Override
    public Koin getKoin() {
        // Delegates to KoinComponent.DefaultImpls, passing itself; this class holds no state.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
