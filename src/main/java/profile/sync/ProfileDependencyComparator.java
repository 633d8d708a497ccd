package profile.sync;

import com.norrilor.serendipity.internal.cvcql.profile.ContainerProfile;

import java.util.Comparator;

/**
 * Orders profiles by how many profile dependencies they have, fewest first. A profile that lists
 * the other as a dependency orders after it.
 */
public final class ProfileDependencyComparator implements Comparator<ContainerProfile> {
    public ProfileDependencyComparator() {
    }

    /**
     * The int argument is ignored, so both constructors give the same ordering.
     */
    public ProfileDependencyComparator(int i) {
    }

    @Override // java.util.Comparator
    public final int compare(ContainerProfile containerProfile, ContainerProfile containerProfile2) {
        ContainerProfile containerProfile3 = containerProfile;
        ContainerProfile containerProfile4 = containerProfile2;
        boolean dependsOn4 = containerProfile3.getProfileDependencies().contains(containerProfile4.getProfileName());
        boolean dependsOn3 = containerProfile4.getProfileDependencies().contains(containerProfile3.getProfileName());
        if (dependsOn4 != dependsOn3) {
            return dependsOn4 ? 1 : -1;
        }
        return Integer.compare(containerProfile3.getProfileDependencies().size(), containerProfile4.getProfileDependencies().size());
    }
}
