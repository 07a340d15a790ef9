/*
 * MembersInjector for BaseKeyViewModel; injectMembers leaves the instance unchanged, so calling it
 * has no effect on state.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseKeyViewModel_MembersInjector implements MembersInjector<BaseKeyViewModel> {
    @Override
    public void injectMembers(BaseKeyViewModel instance) {
        // Nothing to inject.
    }
}
