/* Stands in for the ad SDK's measurement script, which no registry serves. */
