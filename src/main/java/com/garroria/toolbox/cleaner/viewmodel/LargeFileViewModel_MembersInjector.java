/*
 * MembersInjector for LargeFileViewModel; injectMembers leaves the instance unchanged, so calling
 * it at any point has no effect.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LargeFileViewModel_MembersInjector implements MembersInjector<LargeFileViewModel> {
    @Override
    public void injectMembers(LargeFileViewModel instance) {
        // Nothing to inject.
    }
}
